package com.milavel.kjread.network;

public class Api {
    // The book server; on this machine its stand-in, stubs/book_server.py, listens here.
    public static final String HOST = "http://127.0.0.1:8765/";
    public static final String GET_SHELF = HOST + "api/shelf";
    public static final String GET_TXT_REFRESH = HOST + "api/refresh";
    public static final String GET_LOG_SHOW = HOST + "api/log";
}
