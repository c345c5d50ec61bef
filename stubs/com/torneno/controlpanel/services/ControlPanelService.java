// Stand-in for the platform's ControlPanelService; the module only hands it on.
package com.torneno.controlpanel.services;

public class ControlPanelService {
}
