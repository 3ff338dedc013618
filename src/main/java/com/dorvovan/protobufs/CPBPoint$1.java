/*
 * Declares an empty package-private class that defines nothing.
 */
package com.dorvovan.protobufs;

class CPBPoint$1 {
}
