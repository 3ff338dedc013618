package com.dorvovan.orm;

import com.dorvovan.Config;
import com.dorvovan.recipe.Instruction;
import com.dorvovan.recipe.Recipe;
import com.dorvovan.protobufs.CPBRecipe;
import com.dorvovan.protobufs.CPBResourceId;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;
import com.dorvovan.util.StringUtils;

import de.greenrobot.dao.DaoException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Mapped to a CPBRecipe protobuf and persisted via greenDAO.
 * */
public class CBRecipe implements Recipe  {

    /**
     * Row id assigned by SQLite on first insert. It is separate from recipeId, which is the value
     * load and createOrUpdate look rows up by.
     */
    private Long id;
    
    /** ID taken from the resource id of the CPBRecipe */
    private Long recipeId;
    private String name;
    private String summary;
    
    /** pipe-separated (|) */
    private String moods;
    
    private Integer preparationTime;
    private Integer cookingTime;
    
    /** Author names, joined into a single String */
    private String authorNames;
    
    private String book;
    private String description;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CBRecipeDao myDao;

    /**
     * Lazily loaded caches of child rows, queried by id. Null means not loaded yet. They are not
     * stored in this table.
     */
    private List<CBRecipeIngredient> ingredients;
    private List<CBRecipeInstruction> instructions;
    private List<CBImage> image;

    public CBRecipe() {
    }

    public CBRecipe(Long id) {
        this.id = id;
    }

    public CBRecipe(Long id, Long recipeId, String name, String summary,
            String moods, Integer preparationTime, Integer cookingTime,
            String authorNames, String book, String description) {
        this.id = id;
        this.recipeId = recipeId;
        this.name = name;
        this.summary = summary;
        this.moods = moods;
        this.preparationTime = preparationTime;
        this.cookingTime = cookingTime;
        this.authorNames = authorNames;
        this.book = book;
        this.description = description;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity. After that, the relation getters and delete, update
        // and refresh throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCBRecipeDao() : null;
    }
    
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(Long recipeId) {
        this.recipeId = recipeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getMoods() {
        return moods;
    }

    /** Expects a pipe-separated String (|)*/
    public void setMoods(String moods) {
        this.moods = moods;
    }

    public Integer getPreparationTime() {
        return preparationTime;
    }

    public void setPreparationTime(Integer preparationTime) {
        this.preparationTime = preparationTime;
    }

    public Integer getCookingTime() {
        return cookingTime;
    }

    public void setCookingTime(Integer cookingTime) {
        this.cookingTime = cookingTime;
    }

    public String getAuthorNames() {
        return authorNames;
    }

    public void setAuthorNames(String authorNames) {
        this.authorNames = authorNames;
    }

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<CBRecipeIngredient> getIngredients() {
        if (ingredients == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CBRecipeIngredientDao targetDao = daoSession.getCBRecipeIngredientDao();
            // The query runs outside the lock. The re-check below keeps the first list assigned,
            // so concurrent first callers all get one instance and any later query result is
            // dropped.
            List<CBRecipeIngredient> ingredientsNew = targetDao._queryCBRecipe_Ingredients(id);
            synchronized (this) {
                if (ingredients == null) {
                    ingredients = ingredientsNew;
                }
            }
        }
        return ingredients;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetIngredients() {
        ingredients = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    @Override
    public List<CBRecipeInstruction> getInstructions() {
        if (instructions == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CBRecipeInstructionDao targetDao = daoSession.getCBRecipeInstructionDao();
            List<CBRecipeInstruction> instructionsNew = targetDao._queryCBRecipe_Instructions(id);
            synchronized (this) {
                if (instructions == null) {
                    instructions = instructionsNew;
                }
            }
        }
        return instructions;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetInstructions() {
        instructions = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<CBImage> getImage() {
        if (image == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CBImageDao targetDao = daoSession.getCBImageDao();
            List<CBImage> imageNew = targetDao._queryCBRecipe_Image(id);
            synchronized (this) {
                if(image == null) {
                    image = imageNew;
                }
            }
        }
        return image;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetImage() {
        image = null;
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
     * Null moods gives an empty list, but "" gives a one-element list holding "". "sweet|spicy"
     * gives [sweet, spicy]. Trailing empty entries are dropped by split.
     */
    public List<String> getMoodList() {
        // split on pipe | character, which has to be escaped in the regex
        return this.moods == null ? new LinkedList<String>() : new LinkedList<String>(Arrays.asList(this.moods.split("\\|"))); 
    }
    
    /**
     * A null or empty list stores null. Elements are not escaped, so a mood containing "|" reads
     * back as two moods. ["a", ""] is stored as "a|" and reads back as ["a"].
     */
    public void setMoodList(List<String> moodsList) {
        if (moodsList == null || moodsList.size() == 0) {
            this.moods = null;
            return;
        }
        
        StringBuilder sbMoods = new StringBuilder();
        for (String cMood : moodsList) {
            // pipe-separate
            if (sbMoods.length() > 0) {
                sbMoods.append("|");
            }
            
            sbMoods.append(cMood);
        }
        
        this.moods = sbMoods.toString();
    }
    
    
    public List<String> getAuthorNamesList() {
        return AppUtil.parseStringList(this.authorNames);
    }
    
    public void setAuthorNamesList(List<String> authorNamesList) {
        this.authorNames = AppUtil.joinStrings(authorNamesList);
    }
    
    /**
     * Unchecked cast of the same cached list, so getInstructions' rule about detached entities
     * applies.
     */
    public List<Instruction> instructions() {
        return (List)getInstructions();
    }
    
    /** There can be a number of instructions than can be performed in parallel/free-time, which normally denote
     * "passive" time or instructions where the cook can do something else while letting the dish "cook".
     * 
     * Any instruction with a type other than CPBRecipe.Instruction.Type.FREE will be counted toward the busy time.
     *  
     * @return The number of seconds that this recipe requires BUSY attention from the cook.*/
    public int getBusyTimeSecs() {
        // Instructions with a null type count toward neither busy nor free time. Type is compared
        // as the protobuf enum's int value. Requires an attached entity.
        int busySecs = 0;
        
        for (CBRecipeInstruction cInstruction : this.getInstructions()) {
            if (cInstruction.getType() != null) {
                if (cInstruction.getType() != CPBRecipe.Instruction.Type.FREE.getValue()) {
                    // Not FREE, so we count it
                    busySecs += cInstruction.getDuration();
                }
            }
        }
        
        return busySecs;
    }
    
    /** There can be a number of instructions than can be performed in parallel/free-time, which normally denote
     * "passive" time or instructions where the cook can do something else while letting the dish "cook".
     * 
     * Any instruction marked as CPBRecipe.Instruction.Type.FREE will be counted toward the free time.
     *  
     * @return The number of seconds of FREE time in this recipe.*/
    public int getFreeTimeSecs() {
        int freeSecs = 0;
        
        for (CBRecipeInstruction cInstruction : this.getInstructions()) {
            if (cInstruction.getType() != null) {
                if (cInstruction.getType() == CPBRecipe.Instruction.Type.FREE.getValue()) {
                    // Marked as FREE, so we count it
                    freeSecs += cInstruction.getDuration();
                }
            }
        }
        
        return freeSecs;
    }
    
    /** Loads an existing CBRecipe, if any, from the DB, otherwise returns null */
    public static CBRecipe load(DaoSession daoSession, long recipeId) {
        CBRecipeDao cbRecipeDao = daoSession.getCBRecipeDao();
        return cbRecipeDao.queryBuilder().where(CBRecipeDao.Properties.RecipeId.eq(recipeId)).unique();
    }
    
    /** Loads an existing CBRecipe, if any, otherwise creates a new one in the DB */
    public static CBRecipe loadOrCreate(DaoSession daoSession, long recipeId) {
        // Writes even when the row already exists. For a new object the insert assigns its id and
        // attaches it to the session.
        CBRecipe cbRecipe = load(daoSession, recipeId);
        if (cbRecipe == null) {
            cbRecipe = new CBRecipe();
            cbRecipe.setRecipeId(recipeId);
        }

        // persist changes (or persist the newly created object)
        daoSession.getCBRecipeDao().insertOrReplace(cbRecipe);
        
        return cbRecipe;
    }

    /** Updates the existing CBRecipe with the same recipe id, or creates
     * a new CBRecipe, from the given CPBRecipe. 
     * 
     * Ingredients and instructions are replaced as well, unless the CPBRecipe is a shallow copy.
     * 
     * @return The persisted CBRecipe*/
    public static CBRecipe createOrUpdate(DaoSession daoSession, CPBRecipe cpbRecipe) {
        // cpbRecipe.id must be non-null here, since the lookup reads its id.id.
        CBRecipe cbRecipe = CBRecipe.load(daoSession, cpbRecipe.id.id);
        if (cbRecipe == null) {
            cbRecipe = new CBRecipe();
            Logger.logInfo(CBRecipe.class, "Created CBRecipe", cpbRecipe.name);
        }
        
        // update the PB recipe's values
        cbRecipe.parseFrom(daoSession, cpbRecipe);

        // persist changes (or persist the newly created object)
        daoSession.getCBRecipeDao().insertOrReplace(cbRecipe);
        
        return cbRecipe;
    }

    /** Parses a CPBRecipe into this object
     * @param daoSession The daoSession to use for ingredients/instructions etc. */
    private void parseFrom(DaoSession daoSession, CPBRecipe cpbRecipe) {
        // directly passed in values
        if (cpbRecipe.id != null) {
            recipeId = cpbRecipe.id.id;
        }
        
        // parsed values
        if (cpbRecipe != null) {
            // Moods, name and cookingTime are always overwritten, null included. Summary,
            // description, preparationTime and book keep their stored values when the source
            // leaves them null.
            this.setMoodList(cpbRecipe.moods);
        }
        
        this.name = cpbRecipe.name;

        if (cpbRecipe.summary != null) {
            this.summary = cpbRecipe.summary;
        }
        if (cpbRecipe.description != null) {
            this.description = cpbRecipe.description;
        }
        
        this.cookingTime = cpbRecipe.cooking_time;
        if (cpbRecipe.preparation_time != null) {
            this.preparationTime = cpbRecipe.preparation_time;
        }
        if (cpbRecipe.book != null) {
            this.book = cpbRecipe.book;
        } 

        // Authors are replaced only when the source lists at least one. Empty full_name entries
        // are skipped, so a list of only empty names stores the join of an empty list.
        if (cpbRecipe.authors != null && !cpbRecipe.authors.isEmpty()) {
            List<String> authorNamesList = new LinkedList<String>();
            for (CPBRecipe.Author cpbAuthor : cpbRecipe.authors) {
                if (!StringUtils.isEmpty(cpbAuthor.full_name)) {
                    authorNamesList.add(cpbAuthor.full_name);
                }
            }
            this.setAuthorNamesList(authorNamesList);
        }

        // persist, just in case
        daoSession.getCBRecipeDao().insertOrReplace(this);
        
        // check for shallow copy, in which case we bail
        if (isSourceAShallowCopy(cpbRecipe)) {
            // it means that ingredients and instructions are not sent, so we keep what we have
            return;
        }

        // The insertOrReplace above must come first. It gives a new recipe its id and attaches it;
        // without that, getIngredients would throw and child rows would have no id to reference.
        boolean saveSelf = false;
        
        // ingredients
        List<CBRecipeIngredient> ingredients;
        // Delete the stored rows, then reset and re-query so the cache reflects the emptied table.
        // New rows are appended to that list, so the cache matches what gets inserted.
        ingredients = this.getIngredients();
        if (ingredients.size() > 0) {
            daoSession.getCBRecipeIngredientDao().deleteInTx(ingredients);
            ingredients.clear();
            saveSelf = true;
        }
        this.resetIngredients();
        ingredients = this.getIngredients();
        if (cpbRecipe.ingredients != null && !cpbRecipe.ingredients.isEmpty()) {
            for (CPBRecipe.Ingredient cpbIngredient : cpbRecipe.ingredients) {
                CBRecipeIngredient newIngredient = CBRecipeIngredient.create(null, cpbIngredient, this);
                ingredients.add(newIngredient);
            }
            daoSession.getCBRecipeIngredientDao().insertOrReplaceInTx(ingredients);
            saveSelf = true;
        }
        
        // instructions
        List<CBRecipeInstruction> instructions;
        instructions = this.getInstructions();
        if (instructions.size() > 0) {
            daoSession.getCBRecipeInstructionDao().deleteInTx(instructions);
            instructions.clear();
            saveSelf = true;
        }
        this.resetInstructions();
        instructions = this.getInstructions();
        if (cpbRecipe.instructions != null && !cpbRecipe.instructions.isEmpty()) {
            for (CPBRecipe.Instruction cpbInstruction : cpbRecipe.instructions) {
                CBRecipeInstruction newInstruction = CBRecipeInstruction.create(null, cpbInstruction, this);
                instructions.add(newInstruction);
            }
            daoSession.getCBRecipeInstructionDao().insertOrReplaceInTx(instructions);
            saveSelf = true;
        }
        
        // save self, if we did anything at all
        if (saveSelf) {
            // Re-saves the recipe row only when a relation was deleted or inserted.
            daoSession.getCBRecipeDao().insertOrReplace(this);
        }
    }

    /**
     * Counts as shallow only when both lists are present and empty. If either is null, relations
     * are still replaced, and a null list leaves that relation empty.
     */
    private boolean isSourceAShallowCopy(CPBRecipe cpbRecipe) {
        // in shallow copies we do not set instructions or ingredients
        return cpbRecipe.ingredients != null && cpbRecipe.ingredients.isEmpty() && cpbRecipe.instructions != null && cpbRecipe.instructions.isEmpty();
    }

    /** Creates a new CPBRecipe and fills with our values */
    public CPBRecipe toPB() {
        CPBRecipe.Builder cpbBuilder = new CPBRecipe.Builder();

        if (this.recipeId != null) {
            cpbBuilder.id(new CPBResourceId.Builder().id(this.recipeId).build());
        }
        if (this.name != null) {
            cpbBuilder.name(this.name);
        }
        if (this.description != null) {
            cpbBuilder.description(this.description);
        }
        if (this.summary != null) {
            cpbBuilder.summary(this.summary);
        }
        if (this.cookingTime != null) {
            cpbBuilder.cooking_time(this.cookingTime);
        }
        if (this.preparationTime != null) {
            cpbBuilder.preparation_time(this.preparationTime);
        }
        if (this.book != null) {
            cpbBuilder.book(this.book);
        }
        // Authors and moods are emitted only when their stored strings are non-null. Other null
        // fields are left unset on the builder.
        if (this.authorNames != null) {
            List<String> authorNames = this.getAuthorNamesList();
            List<CPBRecipe.Author> authors = new ArrayList<CPBRecipe.Author>(authorNames.size());
            for (String cAuthorName : authorNames) {
                CPBRecipe.Author.Builder authorBuilder = new CPBRecipe.Author.Builder();
                authorBuilder.full_name(cAuthorName);
                authors.add(authorBuilder.build());
            }
            cpbBuilder.authors(authors);
        }
        if (this.moods != null) {
            cpbBuilder.moods(this.getMoodList());
        }
        
        // Requires an attached entity, because getIngredients and getInstructions throw
        // DaoException when detached.
        if (this.getIngredients() != null) {
            List<CPBRecipe.Ingredient> cpbIngredients = new LinkedList<CPBRecipe.Ingredient>();
            for (CBRecipeIngredient cbIngredient : this.getIngredients()) {
                cpbIngredients.add(cbIngredient.toPB());
            }
            cpbBuilder.ingredients(cpbIngredients);
        }
        
        if (this.getInstructions() != null) {
            List<CPBRecipe.Instruction> cpbInstructions = new LinkedList<CPBRecipe.Instruction>();
            for (CBRecipeInstruction cbInstruction : this.getInstructions()) {
                cpbInstructions.add(cbInstruction.toPB());
            }
            cpbBuilder.instructions(cpbInstructions);
        }
        
        return cpbBuilder.build();
    }
    
    /** @return A full path to an URL where the recipe image (large) should be downloadable from, if available */
    public String getImageUrl() {
        // getName() must be non-null. Names starting with "test_" yield "". URLEncoder uses form
        // encoding, so "Pad Thai" becomes "Pad+Thai" in the path. If encoding fails, the name
        // segment is empty.
        String sRecipeName = "";
        if (getName().startsWith("test_")) {
            return ""; // no image for test recipes
        }
        
        try {
            sRecipeName = URLEncoder.encode(getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ErrorReporter.logException(e);
        }
        return Config.getRecipeImageBaseUrl() + sRecipeName + "/large/xhdpi.jpg";
    }
    /** @return A full path to an URL where the recipe image (card) should be downloadable from, if available */
    public String getCardImageUrl() {
        // Same rules as getImageUrl, with the "card" size segment.
        String sRecipeName = "";
        if (getName().startsWith("test_")) {
            return ""; // no image for test recipes
        }
        
        try {
            sRecipeName = URLEncoder.encode(getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ErrorReporter.logException(e);
        }
        return Config.getRecipeImageBaseUrl() + sRecipeName + "/card/xhdpi.jpg";
    }

    /**
     * The copy has no id and no session, so it is detached. Ingredients and instructions must
     * already be loaded: they are read from the fields directly, and a null list throws
     * NullPointerException.
     */
    public CBRecipe copy() {
        CBRecipe copy = new CBRecipe();
        copy.recipeId = this.recipeId;
        copy.name = this.name;
        copy.summary = this.summary;
        copy.moods = this.moods;
        copy.preparationTime = this.preparationTime;
        copy.cookingTime = this.cookingTime;
        copy.authorNames = this.authorNames;
        copy.book = this.book;
        copy.description = this.description;
        
        copy.ingredients = new ArrayList<CBRecipeIngredient>();
        for (CBRecipeIngredient cIng : this.ingredients) {
            copy.ingredients.add(cIng.copy());
        }
        copy.instructions = new ArrayList<CBRecipeInstruction>();
        for (CBRecipeInstruction cIns : this.instructions) {
            copy.instructions.add(cIns.copy());
        }
        
        return copy;
    }

    @Override
    public String toString() {
        return "CBRecipe{" +
                "id=" + id +
                ", recipeId=" + recipeId +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
