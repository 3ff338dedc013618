package com.dorvovan.orm;

import com.dorvovan.protobufs.CPBMealRecipe;
import com.dorvovan.protobufs.CPBMealSuggestedDish;
import com.dorvovan.protobufs.CPBResourceId;
import com.dorvovan.util.Logger;

import de.greenrobot.dao.DaoException;

import java.util.LinkedList;
import java.util.List;

/**
 * greenDAO entity for the suggestions of one course of a meal plan. The suggested recipes are
 * CBMealRecipe rows that point back here through suggestionRecipeIsFor.
 */
public class CBMealSuggestedDish {

    private Long id;
    private String course;
    /** How many suggestions to ask the server for at a time; null leaves it to the server. */
    private Integer pageSize;
    private Long mealPlanSuggestionIsFor;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CBMealSuggestedDishDao myDao;

    private List<CBMealRecipe> suggestions;

    public CBMealSuggestedDish() {
    }

    public CBMealSuggestedDish(Long id) {
        this.id = id;
    }

    public CBMealSuggestedDish(Long id, String course, Integer pageSize, Long mealPlanSuggestionIsFor) {
        this.id = id;
        this.course = course;
        this.pageSize = pageSize;
        this.mealPlanSuggestionIsFor = mealPlanSuggestionIsFor;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCBMealSuggestedDishDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getMealPlanSuggestionIsFor() {
        return mealPlanSuggestionIsFor;
    }

    public void setMealPlanSuggestionIsFor(Long mealPlanSuggestionIsFor) {
        this.mealPlanSuggestionIsFor = mealPlanSuggestionIsFor;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<CBMealRecipe> getSuggestions() {
        if (suggestions == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<CBMealRecipe> suggestionsNew = daoSession.getCBMealRecipeDao()._queryCBMealSuggestedDish_Suggestions(id);
            synchronized (this) {
                if(suggestions == null) {
                    suggestions = suggestionsNew;
                }
            }
        }
        return suggestions;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSuggestions() {
        suggestions = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Stores the suggestions the server sent for one course of mealPlan.
     */
    public static CBMealSuggestedDish create(DaoSession session, CPBMealSuggestedDish sdIn, CBMealPlan mealPlan) {
        CBMealSuggestedDish sd = new CBMealSuggestedDish(null, sdIn.requested_course, sdIn.suggestions_limit, mealPlan.getId());
        // Stored first, so the suggested recipes have an id to point back to.
        session.getCBMealSuggestedDishDao().insert(sd);
        sd.addSuggestions(session, sdIn);
        return sd;
    }

    /**
     * Stores an empty suggestion row for the course, which asks the server for fresh suggestions
     * when the meal plan is sent.
     */
    public static CBMealSuggestedDish createForQuery(DaoSession session, CBMealPlan mealPlan, String course) {
        CBMealSuggestedDish sd = new CBMealSuggestedDish(null, course, null, mealPlan.getId());
        session.getCBMealSuggestedDishDao().insert(sd);
        return sd;
    }

    /**
     * Appends the suggestions the server sent after the ones already stored.
     * @return the number of suggestions added
     */
    public int update(DaoSession session, CPBMealSuggestedDish sdIn, CBMealPlan mealPlan) {
        if (sdIn.suggestions_limit != null) {
            pageSize = sdIn.suggestions_limit;
        }
        mealPlanSuggestionIsFor = mealPlan.getId();
        int added = addSuggestions(session, sdIn);
        session.getCBMealSuggestedDishDao().insertOrReplace(this);
        return added;
    }

    private int addSuggestions(DaoSession session, CPBMealSuggestedDish sdIn) {
        int added = 0;
        List<CBMealRecipe> list = getSuggestions();
        if (sdIn.suggestions != null) {
            for (CPBMealRecipe cr : sdIn.suggestions) {
                list.add(CBMealRecipe.create(session, cr, null, this));
                added++;
            }
        }
        Logger.debug(this, "Added " + added + " suggestions for course " + course);
        return added;
    }

    /**
     * Deletes the suggested recipes, then this row.
     */
    public void cascadeDelete() {
        List<CBMealRecipe> list = getSuggestions();
        for (CBMealRecipe recipe : list) {
            recipe.delete();
        }
        list.clear();
        delete();
    }

    public CPBMealSuggestedDish toPB(boolean moreSuggestions) {
        return toPB(moreSuggestions, null);
    }

    /**
     * Asks for suggestions for this course (requestedCourse when the row has none). With
     * moreSuggestions, it asks for the next page: the recipes already suggested are sent as seen,
     * and their count as the offset.
     */
    public CPBMealSuggestedDish toPB(boolean moreSuggestions, String requestedCourse) {
        CPBMealSuggestedDish.Builder builder = new CPBMealSuggestedDish.Builder();
        if (course != null) {
            builder.requested_course(course);
        } else if (requestedCourse != null) {
            builder.requested_course(requestedCourse);
        }
        if (pageSize != null) {
            builder.suggestions_limit(pageSize);
        }
        if (moreSuggestions) {
            List<CPBResourceId> seen = new LinkedList<CPBResourceId>();
            for (CBMealRecipe recipe : getSuggestions()) {
                if (recipe.getRecipe() != null && recipe.getRecipe().getRecipeId() != null) {
                    seen.add(new CPBResourceId.Builder().id(recipe.getRecipe().getRecipeId()).build());
                }
            }
            builder.already_seen_recipe_ids(seen);
            builder.suggestions_offset(getSuggestions().size());
        }
        return builder.build();
    }

    @Override
    public String toString() {
        return "CBMealSuggestedDish " + id + "|" + course + "|" + pageSize + "|" + mealPlanSuggestionIsFor;
    }

}
