/*
 * Turns a list of recipe instructions into numbered rows, with setInstructions doing all
 * rendering; each constructor reaches it through the editor-preview path. The badge colour is
 * resolved from resources at construction and can be replaced with
 * setInstructionNumberBackgroundColor, which only affects rows built by a later setInstructions
 * call. A null or empty list hides the view instead of drawing rows.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvovan.android.R;
import com.dorvovan.orm.CBRecipeInstruction;
import com.dorvovan.util.CBRoundedTextView;

import java.util.LinkedList;
import java.util.List;

/**
 * A simple extension of a {@link android.widget.LinearLayout} that takes in a list of CBRecipeInstruction objects,
 * and creates individual views to display these.  Each recipe instruction is preceded with a rounded text view with the instruction
 * number on it.  Any existing children previously hosted in this layout are removed before setting the instruction list.
 *
 */
public class InstructionsListView extends LinearLayout {

    /**
     * Last list handed to setInstructions, held by reference; the preview method declares a local
     * of the same name that shadows it.
     */
    List<CBRecipeInstruction> instructions = new LinkedList<CBRecipeInstruction>();

    /**
     * A resolved colour value applied to every number badge, not a resource id.
     */
    private int instructionNumberBackgroundColor;

    public InstructionsListView(Context context) {
        super(context);
        // Resolved before populateEditModePreview in every constructor, because the preview
        // already builds rows that read this colour.
        instructionNumberBackgroundColor = getResources().getColor(R.color.dorvovan_green);
        populateEditModePreview();
    }

    public InstructionsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        instructionNumberBackgroundColor = getResources().getColor(R.color.dorvovan_green);
        populateEditModePreview();
    }

    public InstructionsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        instructionNumberBackgroundColor = getResources().getColor(R.color.dorvovan_green);
        populateEditModePreview();
    }

    private void populateEditModePreview() {
        setOrientation(VERTICAL);
        if (this.isInEditMode()) {
            CBRecipeInstruction i1 = new CBRecipeInstruction();
            i1.setText("Bring five sample quarts of water to a boil");
            CBRecipeInstruction i2 = new CBRecipeInstruction();
            i2.setText("Add the sample salt to a longer list of things that you need to do.  Then chop up the sample.");

            List<CBRecipeInstruction> instructions = new LinkedList<CBRecipeInstruction>();
            instructions.add(i1);
            instructions.add(i2);

            setInstructions(instructions);
        }
    }

    public void setInstructions(List<CBRecipeInstruction> i) {
        instructions = i;

        if (instructions == null || instructions.size() == 0) {
            setVisibility(View.GONE);
            return;
        }

        this.setVisibility(VISIBLE);

        // remove all previous views
        this.removeViews(0, this.getChildCount());

        int counter = 0;
        for (CBRecipeInstruction x : instructions) {
            // Each row is inflated with a null root, so addView supplies default layout params
            // rather than the row XML's root attributes.
            View newLine = inflate(getContext(), R.layout.dish_details_instruction_row, null);

            CBRoundedTextView numberContainer = (CBRoundedTextView)newLine.findViewById(R.id.dish_details_instruction_row_number);
            TextView instructionText = (TextView)newLine.findViewById(R.id.dish_details_instruction_row_text);

            // Badges show counter plus one, so the first instruction reads 1 and the third reads
            // 3; numbering follows list order only.
            numberContainer.setText(String.valueOf(counter + 1));
            numberContainer.setBackgroundColor(instructionNumberBackgroundColor);

            instructionText.setText(x.getText());

            // Only the last row hides its divider; in a two-item list, counter 1 equals size minus
            // one.
            if (counter == (instructions.size() - 1)) {
                newLine.findViewById(R.id.dish_details_instructions_divider_bottom).setVisibility(GONE);
            }

            this.addView(newLine);

            counter++;
        }
    }

    public int getCount() {
        return this.getChildCount();
    }

    /**
     * Takes a colour value; rows already drawn keep the old colour until setInstructions is called
     * again.
     */
    public void setInstructionNumberBackgroundColor(int instructionNumberBackgroundColor) {
        this.instructionNumberBackgroundColor = instructionNumberBackgroundColor;
    }
}
