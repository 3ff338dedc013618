/*
 * Holds one dish of a meal, linked either to a meal plan as a chosen dish or to a suggested dish,
 * along with a lazily loaded CBRecipe and its scale, course and start offset. The DAO context is
 * attached through __setDaoSession; until then getRecipe, delete, update and refresh throw
 * DaoException. parseFrom copies a CPBMealRecipe protobuf into the fields, creates or updates the
 * nested CBRecipe and saves the row, and toPB goes the other way. Equality and hashing rest only
 * on recipeId, and the ending offset is cached after it is first computed.
 */
package com.dorvovan.orm;

import com.dorvovan.recipe.CookingSchedule;
import com.dorvovan.recipe.Named;
import com.dorvovan.protobufs.CPBMealRecipe;
import com.dorvovan.util.Logger;
import com.dorvovan.util.TimelineUtils;

import de.greenrobot.dao.DaoException;

/**
 * A recipe dish model used for both chosen and suggested dishes.
 */
public class CBMealRecipe implements CookingSchedule, Named {

    private Long id;
    private Long recipeId;
    /**
     * Selection is not a constructor argument and is not written by toPB; only copy carries it
     * over.
     */
    private boolean mIsSelected = false;
    /**
     * Caches the result of getEndingOffsetSeconds; null means not yet computed.
     */
    protected Integer endingOffsetSeconds;
    private Float scaleFactor;
    private String course;
    private Integer startingOffsetSeconds;
    /**
     * The parseFrom paths reject any input that would set both this and suggestionRecipeIsFor.
     */
    private Long mealPlanRecipeIsFor;
    private Long suggestionRecipeIsFor;
    /**
     * Transient, so the session and DAO are not serialized with the entity.
     */
    private transient DaoSession daoSession;
    private transient CBMealRecipeDao myDao;
    private CBRecipe recipe;
    /**
     * Holds the recipeId value that the cached recipe was loaded for; getRecipe reloads whenever
     * the two differ.
     */
    private Long recipe__resolvedKey;


    public CBMealRecipe() {
    }

    public CBMealRecipe(Long id) {
        this.id = id;
    }

    public CBMealRecipe(Long id, Long recipeId, Float scaleFactor, String course, Integer startingOffsetSeconds, Long mealPlanRecipeIsFor, Long suggestionRecipeIsFor) {
        this.id = id;
        this.recipeId = recipeId;
        this.scaleFactor = scaleFactor;
        this.course = course;
        this.startingOffsetSeconds = startingOffsetSeconds;
        this.mealPlanRecipeIsFor = mealPlanRecipeIsFor;
        this.suggestionRecipeIsFor = suggestionRecipeIsFor;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao as well, so the delete, update and refresh calls throw
        // again.
        myDao = daoSession != null ? daoSession.getCBMealRecipeDao() : null;
    }

    @Override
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

    public Float getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(Float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public Integer getStartingOffsetSeconds() {
        return startingOffsetSeconds;
    }

    public void setStartingOffsetSeconds(Integer startingOffsetSeconds) {
        this.startingOffsetSeconds = startingOffsetSeconds;
    }

    public Long getMealPlanRecipeIsFor() {
        return mealPlanRecipeIsFor;
    }

    public void setMealPlanRecipeIsFor(Long mealPlanRecipeIsFor) {
        this.mealPlanRecipeIsFor = mealPlanRecipeIsFor;
    }

    public Long getSuggestionRecipeIsFor() {
        return suggestionRecipeIsFor;
    }

    public void setSuggestionRecipeIsFor(Long suggestionRecipeIsFor) {
        this.suggestionRecipeIsFor = suggestionRecipeIsFor;
    }

    /** To-one relationship, resolved on first access. */
    @Override
    public CBRecipe getRecipe() {
        Long __key = this.recipeId;
        // The cached recipe is reused only when the resolved key equals the current recipeId.
        // After setRecipeId, the next call reloads, and with a null recipeId every call goes back
        // to the DAO.
        if (recipe__resolvedKey == null || !recipe__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CBRecipeDao targetDao = daoSession.getCBRecipeDao();
            CBRecipe recipe_ = targetDao.load(__key);
            // The load runs outside the lock; only the two assignments are guarded, so the recipe
            // and its key always change together.
            synchronized (this) {
                recipe = recipe_;
            	recipe__resolvedKey = __key;
            }
        }
        return recipe;
    }

    public void setRecipe(CBRecipe recipe) {
        synchronized (this) {
            this.recipe = recipe;
            // Keeps recipeId and the resolved key in step, so getRecipe returns this object
            // without reloading. Passing null clears both.
            recipeId = recipe == null ? null : recipe.getId();
            recipe__resolvedKey = recipeId;
        }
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
	 * Fetch the total seconds of the offset plus instruction duration, 
	 * caching the value for later retrieval.
	 * @return the total duration in seconds of this recipe and its instructions given its offset.
	 */
	@Override
	public int getEndingOffsetSeconds() {
		// With no recipe or no instructions it returns 0 uncached, so a later call tries again. A
		// null start offset caches 0. Otherwise it caches the instructions' total duration plus
		// the start, for example 600 + 120 = 720. Later changes to the start offset do not refresh
		// the cached value, and getRecipe can throw on a detached entity.
		if (endingOffsetSeconds == null) {
			if (getRecipe() == null || getRecipe().instructions() == null) {
				return 0; // no instructions 
			} else if (startingOffsetSeconds == null) {
				endingOffsetSeconds = 0;
			} else {
				endingOffsetSeconds = TimelineUtils.totalDuration(getRecipe().instructions()) 
						+ (startingOffsetSeconds != null ? startingOffsetSeconds : 0);
			}
		}
		return endingOffsetSeconds;
	}
    
    @Override
    public String getDisplayName() {
        return toString();
    }
    
    public boolean isSelected() {
        return mIsSelected;
    }
    
    public void setSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }

    public static CBMealRecipe load(DaoSession session, long id) {
    	// The primitive id is boxed into the DAO's Long key.
    	return session.getCBMealRecipeDao().load(id);
    }
    
    // Copying and Protobuf conversion methods

    public static CBMealRecipe create(DaoSession session, CPBMealRecipe pbRecipe,
                                      CBMealPlan mealPlan, CBMealSuggestedDish suggestion) {
        // parseFrom throws IllegalArgumentException when both mealPlan and suggestion are
        // non-null, before anything is saved.
        CBMealRecipe record = new CBMealRecipe();
        record.parseFrom(session, pbRecipe, mealPlan, suggestion);
        session.getCBMealRecipeDao().insertOrReplace(record);
        return record;
    }

    public CBMealRecipe copy() {
        // The copy has a null id, no meal-plan or suggestion link and no session, and it shares
        // this entity's CBRecipe instance. Calling getRecipe here needs an attached session unless
        // the recipe is already resolved.
        CBMealRecipe recipe = new CBMealRecipe();
        recipe.setRecipe(this.getRecipe());
        recipe.setScaleFactor(scaleFactor);
        recipe.setCourse(course);
        recipe.setStartingOffsetSeconds(startingOffsetSeconds);
        recipe.setSelected(mIsSelected);
        return recipe;
    }

    public void parseFrom(DaoSession session, CPBMealRecipe pbRecipe) {
        // Keeps the current links and passes the current course as the fallback course, so it
        // throws if both link ids are already set.
        parseFrom(session, pbRecipe, getMealPlanRecipeIsFor(), getSuggestionRecipeIsFor(), course);
    }

    /** 
     * Nearly identical to {@link CBMealRecipe#parseFrom(DaoSession, CPBMealRecipe)} except for the 
     * recipeIsFor Id and object instances.
     * @param mealPlan the meal plan that might have the id recipeIsFor is for
     * @param suggestion the suggested dish this recipe is for, if not a chosen dish.
     */
    private void parseFrom(DaoSession session, CPBMealRecipe pbRecipe, 
    		CBMealPlan mealPlan, CBMealSuggestedDish suggestion) {
        if (mealPlan != null && suggestion != null) {
            throw new IllegalArgumentException("This CBMealRecipe must be either a chosen dish, or a suggestion");
        }
        // Only a suggestion supplies a fallback course; a chosen dish gets none.
        parseFrom(session, pbRecipe, mealPlan == null ? null : mealPlan.getId(), 
        		suggestion == null ? null : suggestion.getId(), 
        				suggestion != null ? suggestion.getCourse() : null);
	}

	private void parseFrom(DaoSession session, CPBMealRecipe pbRecipe,
                           Long mealPlanid, Long suggestionId, String suggestedCourse) {
        // Checked again because the public overload reaches here without the object-based check.
        if (mealPlanid != null && suggestionId != null) {
            throw new IllegalArgumentException("This CBMealRecipe must be either a chosen dish, or a suggestion");
        }
        // Without a nested recipe, the existing recipe and recipeId are left as they are.
        if (pbRecipe.recipe != null) {
            CBRecipe recipe = CBRecipe.createOrUpdate(session, pbRecipe.recipe);
            setRecipe(recipe);
        }
        // Null ids leave existing links in place rather than clearing them.
        if (mealPlanid != null) {
            setMealPlanRecipeIsFor(mealPlanid);
        }
        if (suggestionId != null) {
            setSuggestionRecipeIsFor(suggestionId);
        }
        // These three fields are overwritten unconditionally, so a field missing from the protobuf
        // becomes null here.
        this.scaleFactor = pbRecipe.scale_factor;
        this.course = pbRecipe.course;
        this.startingOffsetSeconds = pbRecipe.starting_offset_seconds;
        // The fallback applies only when the protobuf has no course. For example, a suggested dish
        // with course "main" fills in "main".
        if (this.course == null && suggestedCourse != null) {
            // fill in missing course using the suggested course name
            Logger.e(this, "no course from pbRecipe, setting it from suggested dish");
            this.course = suggestedCourse;
        }
        // Saved with insertOrReplace, so an existing id replaces that row and a null id inserts a
        // new one.
        session.getCBMealRecipeDao().insertOrReplace(this);
    }

    public CPBMealRecipe toPB() {
        return toPB(null);
    }

    public CPBMealRecipe toPB(String suggestionCourse) {
        CPBMealRecipe.Builder builder = new CPBMealRecipe.Builder();
        // Reads the field directly rather than calling getRecipe, so a recipe that was never
        // resolved is left out of the protobuf.
        if (recipe != null) {
            builder.recipe(recipe.toPB());
        }
        if (scaleFactor != null) {
            builder.scale_factor(scaleFactor);
        }
        // The entity's own course wins; suggestionCourse is used only when course is null.
        if (course != null) {
            builder.course(course);
        } else if (suggestionCourse != null) {
            builder.course(suggestionCourse);
        }
        if (startingOffsetSeconds != null) {
            builder.starting_offset_seconds(startingOffsetSeconds);
        }
        return builder.build();
    }
    
	@Override
	public boolean equals(Object o) {
		// Two instances with the same non-null recipeId are equal even when their ids, courses or
		// links differ. An instance with a null recipeId equals only itself.
		if (o != null) {
			if (o == this) {
				return true;
			} else if (o instanceof CBMealRecipe && recipeId != null) {
				return recipeId.equals(((CBMealRecipe) o).getRecipeId());
			}
		}
		return false;
	}

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("  id: ");
        builder.append(id);
        builder.append(", course: ");
        builder.append(course);
        builder.append("  recipeId: ");
        builder.append(recipeId);
        builder.append(", startOffset: ");
        builder.append(startingOffsetSeconds);
        builder.append(", endOffset: ");
        builder.append(endingOffsetSeconds);
        // Checking daoSession first keeps toString from throwing on a detached entity, although on
        // an attached entity it may load the recipe.
        if (daoSession == null || getRecipe() == null || getRecipe().instructions() == null) {
            builder.append(", no instructions");
        } else {
            builder.append(", instructions: ");
            builder.append(getRecipe().instructions().size());
        }
        builder.append("}");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Uses recipeId alone, matching equals.
        return TimelineUtils.longHash(this.recipeId);
    }

}
