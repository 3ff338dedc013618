package com.dorvovan.protobufs;

/* synthetic */ class CPBOcrRunRequest$1 {
}
