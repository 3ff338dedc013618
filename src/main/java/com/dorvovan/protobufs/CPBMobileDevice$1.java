/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.dorvovan.protobufs;

class CPBMobileDevice$1
{
}
