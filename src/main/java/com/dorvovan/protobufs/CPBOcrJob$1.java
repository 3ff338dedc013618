package com.dorvovan.protobufs;

 /**
  * Declares no members and is visible only inside com.dorvovan.protobufs.
  */
 class CPBOcrJob$1 {
}
