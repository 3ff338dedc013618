package com.dorvovan.protobufs;

/* synthetic */ class CPBOcrRunsData$1 {
}
