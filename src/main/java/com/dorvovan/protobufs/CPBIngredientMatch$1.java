/*
 * Declares an empty package-private class with no fields, methods or constructors.
 */
package com.dorvovan.protobufs;

class CPBIngredientMatch$1 {
}
