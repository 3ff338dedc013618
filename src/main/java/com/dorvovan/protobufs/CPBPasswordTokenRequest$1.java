package com.dorvovan.protobufs;

/* synthetic */ class CPBPasswordTokenRequest$1 {
}
