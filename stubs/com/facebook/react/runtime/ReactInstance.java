// Stand-in for React Native's ReactInstance, under the minified member names this library reads:
// d holds the names of the registered view managers, given when the instance is made.
package com.facebook.react.runtime;

import java.util.Set;

public class ReactInstance {
    public final ViewManagers d;

    public ReactInstance(Set<String> viewManagerNames) {
        d = new ViewManagers(viewManagerNames);
    }

    public static class ViewManagers {
        private final Set<String> names;

        ViewManagers(Set<String> names) {
            this.names = names;
        }

        public Set<String> p() {
            return names;
        }
    }
}
