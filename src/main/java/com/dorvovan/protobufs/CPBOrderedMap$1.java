package com.dorvovan.protobufs;

/* synthetic */ class CPBOrderedMap$1 {
}
