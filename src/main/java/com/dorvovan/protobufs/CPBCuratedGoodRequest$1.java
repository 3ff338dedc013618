/*
 * Declares an empty package-private class with no fields, methods or state.
 */
package com.dorvovan.protobufs;

class CPBCuratedGoodRequest$1 {
}
