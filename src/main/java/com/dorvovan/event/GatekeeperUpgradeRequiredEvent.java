package com.dorvovan.event;

/**
 * Posted when the gatekeeper reports that this app version is below the mandatory minimum, so the
 * user must upgrade before going on. Declares no members; being final it can't be subclassed.
 */
public final class GatekeeperUpgradeRequiredEvent {
}
