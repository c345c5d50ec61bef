// Stand-in for the platform's ControlPanelPropertiesToDictionaryTransformer; the module only hands it on.
package com.torneno.controlpanel.object;

public class ControlPanelPropertiesToDictionaryTransformer {
}
