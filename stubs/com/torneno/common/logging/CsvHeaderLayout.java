// Stand-in for the platform's CsvHeaderLayout: a log4j layout whose header is one line of column names.
package com.torneno.common.logging;

import org.apache.log4j.Layout;

public abstract class CsvHeaderLayout extends Layout {
    public enum TimestampFormat {
        NUMERIC_TIMESTAMP;

        String format(long timestamp) {
            return Long.toString(timestamp);
        }
    }

    protected final TimestampFormat timestampFormat;
    private String columnNames;

    protected CsvHeaderLayout(TimestampFormat timestampFormat) {
        this.timestampFormat = timestampFormat;
    }

    public void setColumnNames(String columnNames) {
        this.columnNames = columnNames;
    }

    @Override
    public String getHeader() {
        return columnNames + LINE_SEP;
    }

    @Override
    public boolean ignoresThrowable() {
        return true;
    }

    @Override
    public void activateOptions() {
    }
}
