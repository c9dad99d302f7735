// Stand-in for React Native's ComponentNameResolver: the one member this library implements.
package com.facebook.react.uimanager;

public interface ComponentNameResolver {
    String[] getComponentNames();
}
