// Stand-in for the platform's ControlPanelStats: the control panel statistics, read through the getters the module calls.
package com.torneno.monitoring;

public record ControlPanelStats(
        long getTotalNumberOfControlPanels,
        long getMaxCountHierarchyItems,
        long getMinCountHierarchyItems,
        double getAvgCountHierarchyItems,
        long getNumControlPanels0To5HierarchyItems,
        long getNumControlPanels6to10HierarchyItems,
        long getNumControlPanels11To20HierarchyItems,
        long getNumControlPanels21To30HierarchyItems,
        long getNumControlPanels31To40HierarchyItems,
        long getNumControlPanels41To50HierarchyItems,
        long getNumControlPanelsAbove50HierarchyItems,
        long getNumControlPanelsWith2Levels,
        long getNumControlPanelsWith3Levels,
        long getMaxCountCustomConfigs,
        long getMinCountCustomConfigs,
        double getAvgCountCustomConfigs,
        long getNumControlPanels0To2CustomConfigs,
        long getNumControlPanels3To5CustomConfigs,
        long getNumControlPanels6To10CustomConfigs,
        long getNumControlPanelsAbove10CustomConfigs,
        long getTotalCustomConfigsGlobal,
        long getTotalCustomConfigsAllLevels,
        long getTotalCustomConfigsTypeOnly,
        long getMaxCountInterfaceTypes,
        long getMinCountInterfaceTypes,
        double getAvgCountInterfaceTypes,
        long getNumControlPanels0To2InterfaceTypes,
        long getNumControlPanels3To5InterfaceTypes,
        long getNumControlPanels6To10InterfaceTypes) {
}
