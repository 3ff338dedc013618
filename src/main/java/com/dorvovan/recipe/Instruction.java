package com.dorvovan.recipe;

/**
 * A particular instruction of a {@link Recipe}.
 */
public interface Instruction {

	/**
	 * @return the type of this instruction
	 */
	public Integer getType();

	/**
	 * @return the time in seconds for this step
	 */
	public Integer getDuration();

	/**
	 * @return the text to display
	 */
	public String getText();
}
