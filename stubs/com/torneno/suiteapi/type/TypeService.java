// Stand-in for the platform's TypeService; the module only hands it on.
package com.torneno.suiteapi.type;

public class TypeService {
}
