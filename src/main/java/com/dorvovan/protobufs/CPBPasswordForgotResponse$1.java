package com.dorvovan.protobufs;

/* synthetic */ class CPBPasswordForgotResponse$1 {
}
