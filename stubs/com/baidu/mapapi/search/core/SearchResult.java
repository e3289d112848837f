// Stand-in for the Baidu map SDK (a map renderer and search service that can't be had): the outcome of a search.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND, NETWORK_ERROR }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
