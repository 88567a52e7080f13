package ai.velnovio.android;

/**
 * Declares no members, so it holds no state and does nothing at run time.
 */
public final class VelnovioApplication_ComponentTreeDeps {
}
