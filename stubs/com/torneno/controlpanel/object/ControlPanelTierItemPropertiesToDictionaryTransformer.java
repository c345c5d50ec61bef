// Stand-in for the platform's ControlPanelTierItemPropertiesToDictionaryTransformer; the module only hands it on.
package com.torneno.controlpanel.object;

public class ControlPanelTierItemPropertiesToDictionaryTransformer {
}
