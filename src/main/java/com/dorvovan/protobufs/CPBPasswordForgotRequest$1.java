package com.dorvovan.protobufs;

/* synthetic */ class CPBPasswordForgotRequest$1 {
}
