package com.dorvovan.protobufs;

/* synthetic */ class CPBOcrRunResponse$1 {
}
