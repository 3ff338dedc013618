/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.dorvovan.protobufs;

 class OCRBox$1 {
}
