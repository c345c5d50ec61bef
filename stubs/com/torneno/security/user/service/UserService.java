// Stand-in for the platform's UserService; the module only hands it on.
package com.torneno.security.user.service;

public class UserService {
}
