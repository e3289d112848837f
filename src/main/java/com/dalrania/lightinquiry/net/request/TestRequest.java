/*
 * Describes a GET call to /knowledgebase/select that pages through knowledge entries of one type.
 * Req sends the type, page number and page size, all as strings. Res wraps a DataEntity of paging
 * counters plus a list of PageDataEntity records. Unlike the sibling requests, these response
 * classes expose private fields through getter and setter pairs, so code reading the reply goes
 * through getData(), then getPageData(), then each entry's getters. Every setter simply stores its
 * argument and every getter returns the stored field, with no checks or conversion.
 */
package com.dalrania.lightinquiry.net.request;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;
import com.dalrania.lightinquiry.net.volley.INoProguard;
import com.dalrania.lightinquiry.net.volley.Net;

import java.util.List;

public class TestRequest extends Net<TestRequest.Req, TestRequest.Res> {

    public TestRequest() {
        // A relative path with the lowercase verb get, the same form as the other volley Net
        // requests.
        super("/knowledgebase/select", "get");
    }

    public static class Req extends CommonResponse implements INoProguard {

        /**
         * typeId, pageNum and numPerPage are Strings here, while sibling requests use int page
         * numbers. A caller must therefore format numbers itself, for example passing "1" and "20"
         * rather than 1 and 20.
         */
        public String typeId;
        public String pageNum;
        public String numPerPage;

        /**
         * Arguments follow the field order. Swapping pageNum and numPerPage still compiles,
         * because all three are Strings.
         */
        public Req(String typeId, String pageNum, String numPerPage) {
            this.typeId = typeId;
            this.pageNum = pageNum;
            this.numPerPage = numPerPage;
        }
    }


    public static class Res extends CommonResponse implements INoProguard {


        public DataEntity data;
        public String message;

        /**
         * code is not declared in Res, so it comes from CommonResponse. This getter and setCode
         * let bean-style code reach it.
         */
        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        /**
         * The setters and getters for data and message mirror the public fields, so direct access
         * and accessor access see the same value.
         */
        public void setData(DataEntity data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public DataEntity getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Paging block of the reply. Its fields are private, so outside code must use the
         * accessors below.
         */
        public static class DataEntity {
            private int pageNumStart;
            private int pageTotal;
            private int startOfPage;
            private int pageNo;
            private boolean nextPage;
            private int showPageNum;
            private int pageSize;
            private boolean prevPage;
            private int pageNumEnd;
            private int dataTotal;

            /**
             * Stays null until setPageData is called, and getPageData returns that null, so
             * callers iterating the page should check it first.
             */
            private List<PageDataEntity> pageData;

            /**
             * Each setter writes one paging field unchanged. Nothing keeps pageNo within
             * pageNumStart to pageNumEnd or ties nextPage to pageTotal, so these values are only
             * as consistent as whatever fills them.
             */
            public void setPageNumStart(int pageNumStart) {
                this.pageNumStart = pageNumStart;
            }

            public void setPageTotal(int pageTotal) {
                this.pageTotal = pageTotal;
            }

            public void setStartOfPage(int startOfPage) {
                this.startOfPage = startOfPage;
            }

            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
            }

            public void setNextPage(boolean nextPage) {
                this.nextPage = nextPage;
            }

            public void setShowPageNum(int showPageNum) {
                this.showPageNum = showPageNum;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setPrevPage(boolean prevPage) {
                this.prevPage = prevPage;
            }

            public void setPageNumEnd(int pageNumEnd) {
                this.pageNumEnd = pageNumEnd;
            }

            public void setDataTotal(int dataTotal) {
                this.dataTotal = dataTotal;
            }

            public void setPageData(List<PageDataEntity> pageData) {
                this.pageData = pageData;
            }

            public int getPageNumStart() {
                return pageNumStart;
            }

            public int getPageTotal() {
                return pageTotal;
            }

            public int getStartOfPage() {
                return startOfPage;
            }

            public int getPageNo() {
                return pageNo;
            }

            /**
             * Boolean properties use the is prefix (isNextPage, isPrevPage) rather than get,
             * following the JavaBeans convention.
             */
            public boolean isNextPage() {
                return nextPage;
            }

            public int getShowPageNum() {
                return showPageNum;
            }

            public int getPageSize() {
                return pageSize;
            }

            public boolean isPrevPage() {
                return prevPage;
            }

            public int getPageNumEnd() {
                return pageNumEnd;
            }

            /**
             * Int fields default to 0 if never set, so getDataTotal returns 0 rather than failing
             * when nothing was stored.
             */
            public int getDataTotal() {
                return dataTotal;
            }

            public List<PageDataEntity> getPageData() {
                return pageData;
            }

            /**
             * One knowledge entry. Like DataEntity, it keeps private fields behind plain
             * accessors.
             */
            public static class PageDataEntity {
                private int createPersonID;
                /**
                 * Each entry carries its own int numPerPage and pageNum, separate from the String
                 * values sent in Req.
                 */
                private int numPerPage;
                private String knowledgeTypeName;
                private int isTop;
                /**
                 * lastModifyPersonID is a String while createPersonID is an int, so the two IDs
                 * cannot be compared without conversion.
                 */
                private String lastModifyPersonID;
                private int pageNum;
                private String knowledgeContent;
                private String knowledgeTitle;
                private int status;
                private String remark;
                private int knowledgeType;
                /**
                 * createTime and lastModifyTime are longs, so values above the int maximum of
                 * 2147483647 fit without overflow.
                 */
                private long createTime;
                private long lastModifyTime;
                private int knowledgeID;
                private String thumbnail;

                /**
                 * These setters store their arguments unchanged. A null String is kept as null and
                 * returned as such by the matching getter.
                 */
                public void setCreatePersonID(int createPersonID) {
                    this.createPersonID = createPersonID;
                }

                public void setNumPerPage(int numPerPage) {
                    this.numPerPage = numPerPage;
                }

                public void setKnowledgeTypeName(String knowledgeTypeName) {
                    this.knowledgeTypeName = knowledgeTypeName;
                }

                public void setIsTop(int isTop) {
                    this.isTop = isTop;
                }

                public void setLastModifyPersonID(String lastModifyPersonID) {
                    this.lastModifyPersonID = lastModifyPersonID;
                }

                public void setPageNum(int pageNum) {
                    this.pageNum = pageNum;
                }

                public void setKnowledgeContent(String knowledgeContent) {
                    this.knowledgeContent = knowledgeContent;
                }

                public void setKnowledgeTitle(String knowledgeTitle) {
                    this.knowledgeTitle = knowledgeTitle;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setKnowledgeType(int knowledgeType) {
                    this.knowledgeType = knowledgeType;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setLastModifyTime(long lastModifyTime) {
                    this.lastModifyTime = lastModifyTime;
                }

                public void setKnowledgeID(int knowledgeID) {
                    this.knowledgeID = knowledgeID;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }

                public int getCreatePersonID() {
                    return createPersonID;
                }

                public int getNumPerPage() {
                    return numPerPage;
                }

                public String getKnowledgeTypeName() {
                    return knowledgeTypeName;
                }

                public int getIsTop() {
                    return isTop;
                }

                public String getLastModifyPersonID() {
                    return lastModifyPersonID;
                }

                public int getPageNum() {
                    return pageNum;
                }

                public String getKnowledgeContent() {
                    return knowledgeContent;
                }

                public String getKnowledgeTitle() {
                    return knowledgeTitle;
                }

                public int getStatus() {
                    return status;
                }

                public String getRemark() {
                    return remark;
                }

                public int getKnowledgeType() {
                    return knowledgeType;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public long getLastModifyTime() {
                    return lastModifyTime;
                }

                public int getKnowledgeID() {
                    return knowledgeID;
                }

                public String getThumbnail() {
                    return thumbnail;
                }
            }
        }
    }
}
