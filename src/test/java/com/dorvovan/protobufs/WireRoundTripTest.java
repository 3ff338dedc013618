/*
 * Checks that a recipe with nested id, author and instruction messages comes back unchanged after
 * encoding to bytes and decoding with Wire.
 */
package com.dorvovan.protobufs;

import static org.junit.Assert.assertEquals;

import com.squareup.wire.Wire;
import java.util.Arrays;
import org.junit.Test;

public class WireRoundTripTest {
  @Test
  public void nestedMessageDecodesBackEqual() throws Exception {
    CPBRecipe recipe = new CPBRecipe.Builder()
        .id(new CPBResourceId.Builder().id(42L).build())
        .name("Soup")
        .authors(Arrays.asList(new CPBRecipe.Author.Builder().full_name("Ann").build()))
        .instructions(Arrays.asList(new CPBRecipe.Instruction.Builder().text("boil")
            .type(CPBRecipe.Instruction.Type.BUSY).duration(600).build()))
        .build();
    CPBRecipe back = new Wire().parseFrom(recipe.toByteArray(), CPBRecipe.class);
    assertEquals(recipe, back);
    // The enum is also checked on its own, since on the wire it travels as its number.
    assertEquals(CPBRecipe.Instruction.Type.BUSY, back.instructions.get(0).type);
  }
}
