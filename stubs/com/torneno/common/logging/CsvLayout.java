// Stand-in for the platform's CsvLayout: a row is the event's timestamp, then each value of the logged list, comma-joined.
package com.torneno.common.logging;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.spi.LoggingEvent;

public class CsvLayout extends CsvHeaderLayout {
    public CsvLayout(TimestampFormat timestampFormat) {
        super(timestampFormat);
    }

    @Override
    public String format(LoggingEvent event) {
        return timestampFormat.format(event.getTimeStamp()) + "," + StringUtils.join((Iterable<?>) event.getMessage(), ",") + LINE_SEP;
    }
}
