/*
 * Builds one greenDAO session over an open SQLiteDatabase, holding a DAO for each of fourteen
 * entity types. The constructor takes each DAO's configuration from the shared map, copies it and
 * gives the copy its own identity scope. It then builds each DAO on its copy with this session as
 * owner, and registers the DAO under its entity class so the base session's generic entity calls
 * can find it. The configs and DAOs are fixed for the session's life. clear() drops cached
 * entities from every identity scope, and the getters hand out the same DAO objects.
 */
package com.dorvovan.orm;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the DAO configs. Each holds the identity scope that clear() empties,
     * which is why they are kept as fields.
     */
    private final DaoConfig cBImageDaoConfig;
    private final DaoConfig cBHouseholdDaoConfig;
    private final DaoConfig cBPersonDaoConfig;
    private final DaoConfig cBIngredientDaoConfig;
    private final DaoConfig cBRecipeIngredientDaoConfig;
    private final DaoConfig cBHouseholdIngredientDaoConfig;
    private final DaoConfig cBRecipeInstructionDaoConfig;
    private final DaoConfig cBUtensilDaoConfig;
    private final DaoConfig cBRecipeDaoConfig;
    private final DaoConfig cBMealRecipeDaoConfig;
    private final DaoConfig cBMealPlanDaoConfig;
    private final DaoConfig cBMoodDaoConfig;
    private final DaoConfig cBMealSuggestedDishDaoConfig;
    private final DaoConfig cBShoppingListItemDaoConfig;

    /**
     * One DAO per entity, built once in the constructor; each getter returns the same instance.
     */
    private final CBImageDao cBImageDao;
    private final CBHouseholdDao cBHouseholdDao;
    private final CBPersonDao cBPersonDao;
    private final CBIngredientDao cBIngredientDao;
    private final CBRecipeIngredientDao cBRecipeIngredientDao;
    private final CBHouseholdIngredientDao cBHouseholdIngredientDao;
    private final CBRecipeInstructionDao cBRecipeInstructionDao;
    private final CBUtensilDao cBUtensilDao;
    private final CBRecipeDao cBRecipeDao;
    private final CBMealRecipeDao cBMealRecipeDao;
    private final CBMealPlanDao cBMealPlanDao;
    private final CBMoodDao cBMoodDao;
    private final CBMealSuggestedDishDao cBMealSuggestedDishDao;
    private final CBShoppingListItemDao cBShoppingListItemDao;

    /**
     * The map must hold an entry for each of the fourteen DAO classes used below. A missing key
     * makes get() return null and the clone() call throw NullPointerException. The type argument
     * chooses the kind of identity scope each config gets.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // Hands the database to the base session, which the DAOs and the generic entity calls work
        // through.
        super(db);

        // Cloning leaves the shared config in the map untouched, so two sessions built from one
        // map get separate identity scopes instead of sharing cached entities.
        cBImageDaoConfig = daoConfigMap.get(CBImageDao.class).clone();
        cBImageDaoConfig.initIdentityScope(type);

        cBHouseholdDaoConfig = daoConfigMap.get(CBHouseholdDao.class).clone();
        cBHouseholdDaoConfig.initIdentityScope(type);

        cBPersonDaoConfig = daoConfigMap.get(CBPersonDao.class).clone();
        cBPersonDaoConfig.initIdentityScope(type);

        cBIngredientDaoConfig = daoConfigMap.get(CBIngredientDao.class).clone();
        cBIngredientDaoConfig.initIdentityScope(type);

        cBRecipeIngredientDaoConfig = daoConfigMap.get(CBRecipeIngredientDao.class).clone();
        cBRecipeIngredientDaoConfig.initIdentityScope(type);

        cBHouseholdIngredientDaoConfig = daoConfigMap.get(CBHouseholdIngredientDao.class).clone();
        cBHouseholdIngredientDaoConfig.initIdentityScope(type);

        cBRecipeInstructionDaoConfig = daoConfigMap.get(CBRecipeInstructionDao.class).clone();
        cBRecipeInstructionDaoConfig.initIdentityScope(type);

        cBUtensilDaoConfig = daoConfigMap.get(CBUtensilDao.class).clone();
        cBUtensilDaoConfig.initIdentityScope(type);

        cBRecipeDaoConfig = daoConfigMap.get(CBRecipeDao.class).clone();
        cBRecipeDaoConfig.initIdentityScope(type);

        cBMealRecipeDaoConfig = daoConfigMap.get(CBMealRecipeDao.class).clone();
        cBMealRecipeDaoConfig.initIdentityScope(type);

        cBMealPlanDaoConfig = daoConfigMap.get(CBMealPlanDao.class).clone();
        cBMealPlanDaoConfig.initIdentityScope(type);

        cBMoodDaoConfig = daoConfigMap.get(CBMoodDao.class).clone();
        cBMoodDaoConfig.initIdentityScope(type);

        cBMealSuggestedDishDaoConfig = daoConfigMap.get(CBMealSuggestedDishDao.class)
            .clone();
        cBMealSuggestedDishDaoConfig.initIdentityScope(type);

        cBShoppingListItemDaoConfig = daoConfigMap.get(CBShoppingListItemDao.class).clone();
        cBShoppingListItemDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, because each DAO reads its config
        // at construction. Passing this lets each DAO reach the session that owns it.
        cBImageDao = new CBImageDao(cBImageDaoConfig, this);
        cBHouseholdDao = new CBHouseholdDao(cBHouseholdDaoConfig, this);
        cBPersonDao = new CBPersonDao(cBPersonDaoConfig, this);
        cBIngredientDao = new CBIngredientDao(cBIngredientDaoConfig, this);
        cBRecipeIngredientDao = new CBRecipeIngredientDao(cBRecipeIngredientDaoConfig, this);
        cBHouseholdIngredientDao = new CBHouseholdIngredientDao(cBHouseholdIngredientDaoConfig, this);
        cBRecipeInstructionDao = new CBRecipeInstructionDao(cBRecipeInstructionDaoConfig, this);
        cBUtensilDao = new CBUtensilDao(cBUtensilDaoConfig, this);
        cBRecipeDao = new CBRecipeDao(cBRecipeDaoConfig, this);
        cBMealRecipeDao = new CBMealRecipeDao(cBMealRecipeDaoConfig, this);
        cBMealPlanDao = new CBMealPlanDao(cBMealPlanDaoConfig, this);
        cBMoodDao = new CBMoodDao(cBMoodDaoConfig, this);
        cBMealSuggestedDishDao = new CBMealSuggestedDishDao(cBMealSuggestedDishDaoConfig, this);
        cBShoppingListItemDao = new CBShoppingListItemDao(cBShoppingListItemDaoConfig, this);

        // Registering by entity class lets base-session methods that take an entity or its class,
        // such as insert or load, pick the matching DAO. The keys here are entity types, while the
        // config map above is keyed by DAO types.
        registerDao(CBImage.class, cBImageDao);
        registerDao(CBHousehold.class, cBHouseholdDao);
        registerDao(CBPerson.class, cBPersonDao);
        registerDao(CBIngredient.class, cBIngredientDao);
        registerDao(CBRecipeIngredient.class, cBRecipeIngredientDao);
        registerDao(CBHouseholdIngredient.class, cBHouseholdIngredientDao);
        registerDao(CBRecipeInstruction.class, cBRecipeInstructionDao);
        registerDao(CBUtensil.class, cBUtensilDao);
        registerDao(CBRecipe.class, cBRecipeDao);
        registerDao(CBMealRecipe.class, cBMealRecipeDao);
        registerDao(CBMealPlan.class, cBMealPlanDao);
        registerDao(CBMood.class, cBMoodDao);
        registerDao(CBMealSuggestedDish.class, cBMealSuggestedDishDao);
        registerDao(CBShoppingListItem.class, cBShoppingListItemDao);
    }
    
    /**
     * Empties every identity scope, so later queries build fresh objects from the database instead
     * of returning instances cached earlier in this session. Rows in the database are not touched,
     * and entity objects already handed out remain usable but are no longer tracked.
     */
    public void clear() {
        cBImageDaoConfig.getIdentityScope().clear();
        cBHouseholdDaoConfig.getIdentityScope().clear();
        cBPersonDaoConfig.getIdentityScope().clear();
        cBIngredientDaoConfig.getIdentityScope().clear();
        cBRecipeIngredientDaoConfig.getIdentityScope().clear();
        cBHouseholdIngredientDaoConfig.getIdentityScope().clear();
        cBRecipeInstructionDaoConfig.getIdentityScope().clear();
        cBUtensilDaoConfig.getIdentityScope().clear();
        cBRecipeDaoConfig.getIdentityScope().clear();
        cBMealRecipeDaoConfig.getIdentityScope().clear();
        cBMealPlanDaoConfig.getIdentityScope().clear();
        cBMoodDaoConfig.getIdentityScope().clear();
        cBMealSuggestedDishDaoConfig.getIdentityScope().clear();
        cBShoppingListItemDaoConfig.getIdentityScope().clear();
    }

    /**
     * The getters return the DAOs built in the constructor, so all callers of one session share
     * them and their identity scopes.
     */
    public CBImageDao getCBImageDao() {
        return cBImageDao;
    }

    public CBHouseholdDao getCBHouseholdDao() {
        return cBHouseholdDao;
    }

    public CBPersonDao getCBPersonDao() {
        return cBPersonDao;
    }

    public CBIngredientDao getCBIngredientDao() {
        return cBIngredientDao;
    }

    public CBRecipeIngredientDao getCBRecipeIngredientDao() {
        return cBRecipeIngredientDao;
    }

    public CBHouseholdIngredientDao getCBHouseholdIngredientDao() {
        return cBHouseholdIngredientDao;
    }

    public CBRecipeInstructionDao getCBRecipeInstructionDao() {
        return cBRecipeInstructionDao;
    }

    public CBUtensilDao getCBUtensilDao() {
        return cBUtensilDao;
    }

    public CBRecipeDao getCBRecipeDao() {
        return cBRecipeDao;
    }

    public CBMealRecipeDao getCBMealRecipeDao() {
        return cBMealRecipeDao;
    }

    public CBMealPlanDao getCBMealPlanDao() {
        return cBMealPlanDao;
    }

    public CBMoodDao getCBMoodDao() {
        return cBMoodDao;
    }

    public CBMealSuggestedDishDao getCBMealSuggestedDishDao() {
        return cBMealSuggestedDishDao;
    }

    public CBShoppingListItemDao getCBShoppingListItemDao() {
        return cBShoppingListItemDao;
    }

}
