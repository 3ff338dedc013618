package com.dorvovan.protobufs;

/* synthetic */ class CPBPasswordResetRequest$1 {
}
