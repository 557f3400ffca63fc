package com.ixvavio.app.data.model.login;

/**
 * The "server_info" part of the login reply.
 */
public class ServerInfo {
}
