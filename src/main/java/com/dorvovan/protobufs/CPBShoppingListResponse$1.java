/*
 * Empty package-private class with no members, so it holds no state or behavior.
 */
package com.dorvovan.protobufs;

class CPBShoppingListResponse$1
{

}
