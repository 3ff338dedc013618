package com.dorvovan.recipe;

import java.util.List;

/**
 * A recipe, made of a sequence of {@link Instruction}s.
 */
public interface Recipe {

	/**
	 * Get a list of {@link Instruction}s for this recipe.
	 */
	public List<? extends Instruction> getInstructions();

}
