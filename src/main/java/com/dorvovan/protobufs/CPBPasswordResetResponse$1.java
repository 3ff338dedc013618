package com.dorvovan.protobufs;

/* synthetic */ class CPBPasswordResetResponse$1 {
}
