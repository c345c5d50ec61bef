/*
 * Turns a ControlPanelStats snapshot into one CSV row of numbers and defines the matching CSV
 * header. The ControlPanelColumn enum alone fixes the column order. Layout walks its constants to
 * build the header, and getStatsAsList walks them in the same order to pick the values, so header
 * positions and value positions line up. Each value comes from a switch that maps one constant to
 * one stats getter. The class holds only static members and nested types and cannot be
 * instantiated.
 */
package com.torneno.controlpanelae.monitoring;

import com.torneno.common.logging.CsvHeaderLayout;
import com.torneno.common.logging.CsvLayout;
import com.torneno.monitoring.ControlPanelStats;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class ControlPanelMetrics {
	
	/**
	 * The private constructor blocks instantiation, because every member is static or nested.
	 */
	private ControlPanelMetrics() { }
	
	/**
	 * The order in which the constants are declared is the CSV column order. Adding, removing or
	 * moving a constant changes the header and the row together, but it shifts the columns for
	 * anything that reads the logged files by position. Every new constant also needs a case in
	 * getDataForColumn, or building the row throws.
	 */
	public enum ControlPanelColumn {
		
		/**
		 * Each label is used as CSV header text and joined with commas, so a label must contain no
		 * comma, or it would split into two header columns.
		 */
		TOTAL_CONTROL_PANELS("Total number of Control Panel objects in the system"),
		MAX_HIERARCHY_ITEMS("The number of the most hierarchy items within any Control Panel object in the environment."),
		MIN_HIERARCHY_ITEMS("The number of the least hierarchy items within any Control Panel object in the environment."),
		AVG_HIERARCHY_ITEMS("The average number of hierarchy items per Control Panel object in the environment."),
		NUM_CONTROL_PANELS_0_TO_5_HIERARCHY_ITEMS("Number of Control Panels with 0-5 hierarchy items."),
		NUM_CONTROL_PANELS_6_TO_10_HIERARCHY_ITEMS("Number of Control Panels with 6-10 hierarchy items."),
		NUM_CONTROL_PANELS_11_TO_20_HIERARCHY_ITEMS("Number of Control Panels with 11-20 hierarchy items."),
		NUM_CONTROL_PANELS_21_TO_30_HIERARCHY_ITEMS("Number of Control Panels with 21-30 hierarchy items."),
		NUM_CONTROL_PANELS_31_TO_40_HIERARCHY_ITEMS("Number of Control Panels with 31-40 hierarchy items."),
		NUM_CONTROL_PANELS_41_TO_50_HIERARCHY_ITEMS("Number of Control Panels with 41-50 hierarchy items."),
		NUM_CONTROL_PANELS_ABOVE_50_HIERARCHY_ITEMS("Number of Control Panels with over 50 hierarchy items."),
		NUM_CONTROL_PANELS_2_LEVELS("Total number of Control Panels with 2 Levels."),
		NUM_CONTROL_PANELS_3_LEVELS("Total number of Control Panels with 3 Levels"),
		
		/**
		 * The custom-config block follows the same pattern as the hierarchy block (max, min,
		 * average, then count buckets) and adds three totals split by setting.
		 */
		MAX_CUSTOM_CONFIGS("The number of the most custom configurations within any Control Panel object in the environment."),
		MIN_CUSTOM_CONFIGS("The number of the least custom configurations within any Control Panel object in the environment."),
		AVG_CUSTOM_CONFIGS("The average number of custom configurations per Control Panel object in the environment."),
		NUM_CONTROL_PANELS_0_TO_2_CUSTOM_CONFIGS("Number of Control Panels with 0-2 custom configurations."),
		NUM_CONTROL_PANELS_3_TO_5_CUSTOM_CONFIGS("Number of Control Panels with 3-5 custom configurations."),
		NUM_CONTROL_PANELS_6_TO_10_CUSTOM_CONFIGS("Number of Control Panels with 6-10 custom configurations."),
		NUM_CONTROL_PANELS_ABOVE_10_CUSTOM_CONFIGS("Number of Control Panels with over 10 custom configurations."),
		TOTAL_CUSTOM_CONFIGS_GLOBAL("The number of custom configs with global setting."),
		TOTAL_CUSTOM_CONFIGS_ALL_LEVELS("The number of custom configs with all levels setting."),
		TOTAL_CUSTOM_CONFIGS_TYPE_ONLY("The number of custom configs with type only setting."),
		
		/**
		 * The interface-type buckets stop at 6-10, and this group has no column for panels above
		 * 10.
		 */
		MAX_INTERFACE_TYPES("The number of the most interface types within any Control Panel object in the environment."),
		MIN_INTERFACE_TYPES("The number of the least interface types within any Control Panel object in the environment."),
		AVG_INTERFACE_TYPES("The average number of interface types per Control Panel object in the environment."),
		NUM_CONTROL_PANELS_0_TO_2_INTERFACE_TYPES("Number of Control Panels with 0-2 interface types."),
		NUM_CONTROL_PANELS_3_TO_5_INTERFACE_TYPES("Number of Control Panels with 3-5 interface types."),
		NUM_CONTROL_PANELS_6_TO_10_INTERFACE_TYPES("Number of Control Panels with 6-10 interface types.")
		;
        
        /**
         * Human-readable text that is written out as the header for this column.
         */
        private final String label;
    
        private ControlPanelColumn(String label) {
            this.label = label;
        }
            
        public String getColumnName() {
            return label;
        }
	}
	
	/**
     * Defines the CSV layout for control panel metrics.
     */
    public static class Layout extends CsvLayout {
        public Layout() {
            // Hands the numeric timestamp format to the base CSV layout before the column names
            // are set.
            super(CsvHeaderLayout.TimestampFormat.NUMERIC_TIMESTAMP);

            List<String> columns = Lists.newArrayList();
            // Timestamp is the first header column but is not among the values from
            // getStatsAsList. With the 29 constants below, the header has 30 names and each data
            // list has 29 values.
            columns.add("Timestamp");
            for (ControlPanelColumn column : ControlPanelColumn.values()) {
                columns.add(column.getColumnName());
            }
            // The header is stored as one comma-joined string, e.g. "Timestamp,Total number of
            // Control Panel objects in the system,...".
            setColumnNames(StringUtils.join(columns, ","));
        }
    }

    /**
     * @param stats statistics generated for all Control Panel objects
     * @return statistics values in list form to be passed into the CSV logger.
     */
    public static List<Object> getStatsAsList(ControlPanelStats stats) {
        // A new list is built on every call, with one entry per constant in declaration order.
        // Entry 0 therefore matches the header column that follows Timestamp, entry 1 the next
        // one, and so on.
        List<Object> dataList = new ArrayList<>();
        for (ControlPanelColumn column : ControlPanelColumn.values()) {
            dataList.add(getDataForColumn(stats, column));
        }
        return dataList;
    }
	
    /**
     * @param stats         carries value to be logged
     * @param column        column to get value for
     * @return value associated with stats
     */
    private static Object getDataForColumn(ControlPanelStats stats, ControlPanelColumn column) {
        // Typed as Number so that counts and averages of any numeric type fit in one slot; getters
        // that return primitives are autoboxed.
        Number number;
    	
        // Exactly one getter is chosen per constant, and each case breaks, so no value falls
        // through into the next column.
        switch (column) {
            case TOTAL_CONTROL_PANELS:
                number = stats.getTotalNumberOfControlPanels();
                break;

            case MAX_HIERARCHY_ITEMS:
                number = stats.getMaxCountHierarchyItems();
                break;
                
            case MIN_HIERARCHY_ITEMS:
                number = stats.getMinCountHierarchyItems();
                break;
                
            case AVG_HIERARCHY_ITEMS:
                number = stats.getAvgCountHierarchyItems();
                break;
                
            case NUM_CONTROL_PANELS_0_TO_5_HIERARCHY_ITEMS:
                number = stats.getNumControlPanels0To5HierarchyItems();
                break;
                
            case NUM_CONTROL_PANELS_6_TO_10_HIERARCHY_ITEMS:
                number = stats.getNumControlPanels6to10HierarchyItems();
                break;
                
            case NUM_CONTROL_PANELS_11_TO_20_HIERARCHY_ITEMS:
                number = stats.getNumControlPanels11To20HierarchyItems();
                break;
                
            case NUM_CONTROL_PANELS_21_TO_30_HIERARCHY_ITEMS:
                number = stats.getNumControlPanels21To30HierarchyItems();
                break;
                
            case NUM_CONTROL_PANELS_31_TO_40_HIERARCHY_ITEMS:
                number = stats.getNumControlPanels31To40HierarchyItems();
                break;
                
            case NUM_CONTROL_PANELS_41_TO_50_HIERARCHY_ITEMS:
                number = stats.getNumControlPanels41To50HierarchyItems();
                break;
                
            case NUM_CONTROL_PANELS_ABOVE_50_HIERARCHY_ITEMS:
                number = stats.getNumControlPanelsAbove50HierarchyItems();
                break;
                
            case NUM_CONTROL_PANELS_2_LEVELS:
                number = stats.getNumControlPanelsWith2Levels();
                break;
                
            case NUM_CONTROL_PANELS_3_LEVELS:
                number = stats.getNumControlPanelsWith3Levels();
                break;
                
            case MAX_CUSTOM_CONFIGS:
                number = stats.getMaxCountCustomConfigs();
                break;
                
            case MIN_CUSTOM_CONFIGS:
                number = stats.getMinCountCustomConfigs();
                break;
                
            case AVG_CUSTOM_CONFIGS:
                number = stats.getAvgCountCustomConfigs();
                break;
                
            case NUM_CONTROL_PANELS_0_TO_2_CUSTOM_CONFIGS:
                number = stats.getNumControlPanels0To2CustomConfigs();
                break;
                
            case NUM_CONTROL_PANELS_3_TO_5_CUSTOM_CONFIGS:
                number = stats.getNumControlPanels3To5CustomConfigs();
                break;
                
            case NUM_CONTROL_PANELS_6_TO_10_CUSTOM_CONFIGS:
                number = stats.getNumControlPanels6To10CustomConfigs();
                break;
                
            case NUM_CONTROL_PANELS_ABOVE_10_CUSTOM_CONFIGS:
                number = stats.getNumControlPanelsAbove10CustomConfigs();
                break;
                
            case TOTAL_CUSTOM_CONFIGS_GLOBAL:
                number = stats.getTotalCustomConfigsGlobal();
                break;
                
            case TOTAL_CUSTOM_CONFIGS_ALL_LEVELS:
                number = stats.getTotalCustomConfigsAllLevels();
                break;
                
            case TOTAL_CUSTOM_CONFIGS_TYPE_ONLY:
                number = stats.getTotalCustomConfigsTypeOnly();
                break;
                
            case MAX_INTERFACE_TYPES:
                number = stats.getMaxCountInterfaceTypes();
                break;
                
            case MIN_INTERFACE_TYPES:
                number = stats.getMinCountInterfaceTypes();
                break;
                
            case AVG_INTERFACE_TYPES:
                number = stats.getAvgCountInterfaceTypes();
                break;
                
            case NUM_CONTROL_PANELS_0_TO_2_INTERFACE_TYPES:
                number = stats.getNumControlPanels0To2InterfaceTypes();
                break;
                
            case NUM_CONTROL_PANELS_3_TO_5_INTERFACE_TYPES:
                number = stats.getNumControlPanels3To5InterfaceTypes();
                break;
                
            case NUM_CONTROL_PANELS_6_TO_10_INTERFACE_TYPES:
                number = stats.getNumControlPanels6To10InterfaceTypes();
                break;
                
            // Reached only for a constant that has no case above. Every current constant has one,
            // so this branch fires only if the enum gains a constant without a matching case, and
            // the whole row then fails to build.
            default:
                throw new IncompatibleClassChangeError();
        }
        return number;
    }

}
