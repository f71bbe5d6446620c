// Stand-in for com.github.mikephil.charting.components.ComponentBase (not served by any registry here): the enabled flag shared by the chart's parts.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
