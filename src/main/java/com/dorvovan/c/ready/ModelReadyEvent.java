package com.dorvovan.c.ready;

/**
 * Parent of all events intended to signal that a model's data has been updated.
 */
public class ModelReadyEvent {
}
