/*
 * Response-shaped holder of an int code, a message string and a single DataDTO page, which holds a
 * rows list of RowsDTO questions and an int total. The rows sit one level down, so they are
 * reached with getData().getRows(), and getData() returns null until setData is called. Each
 * RowsDTO carries questionId, questionTitle, questionName, categoryTitle and answer as strings.
 */
package com.obvetor.changshua.merchants.model.qa;

import java.io.Serializable;
import java.util.List;

public class HotquestionDTO implements Serializable {
    private int code;
    private DataDTO data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO implements Serializable {
        private List<RowsDTO> rows;
        /**
         * Stored apart from rows and never derived from it, so a page of 10 rows with a total of
         * 25 is a valid state; if pages hold 10 rows, a total of 25 means 3 pages.
         */
        private int total;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Static nested, so rows can be built without a DataDTO; all five fields are strings and
         * stay null until set.
         */
        public static class RowsDTO implements Serializable {
            private String questionName;
            private String categoryTitle;
            private String answer;
            private String questionId;
            private String questionTitle;

            public String getQuestionName() {
                return questionName;
            }

            public void setQuestionName(String questionName) {
                this.questionName = questionName;
            }

            public String getCategoryTitle() {
                return categoryTitle;
            }

            public void setCategoryTitle(String categoryTitle) {
                this.categoryTitle = categoryTitle;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public String getQuestionTitle() {
                return questionTitle;
            }

            public void setQuestionTitle(String questionTitle) {
                this.questionTitle = questionTitle;
            }
        }
    }
}
