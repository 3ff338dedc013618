/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.dorvovan.protobufs;

class CPBReceiptMetadata$1 {
}
