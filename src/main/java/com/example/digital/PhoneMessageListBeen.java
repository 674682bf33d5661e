/*
 * Data holder that Gson fills from the article-feed JSON: a total count plus a list of
 * ArticlesBean entries, one per article. Gson matches JSON keys to these field names, so renaming
 * a field changes which key it reads. Keys absent from the response leave object fields null and
 * int fields 0. Both article fragments parse into this type; PhoneMessageListdapter reads each
 * entry's title, publish date and second image, and the fragments read the url on tap.
 */
package com.example.digital;

import java.util.List;

public class PhoneMessageListBeen {

    private int totleSize;

    public int getTotleSize() {
        return totleSize;
    }

    public void setTotleSize(int totleSize) {
        this.totleSize = totleSize;
    }

    public List<ArticlesBean> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticlesBean> articles) {
        this.articles = articles;
    }

    /**
     * Declared after its accessors, which does not matter to Gson because it binds by name. Holds
     * the page's articles in response order, and setNewData and addData keep that order.
     */
    private List<ArticlesBean> articles;

    /**
     * One article in the feed; being static, it needs no enclosing instance, so Gson can build it
     * on its own.
     */
    public static class ArticlesBean {

        /**
         * Numeric fields such as this stay 0 when their key is missing.
         */
        private int redisIndex;
        private int articleid;
        private String sourceType;
        private String fromWhere;
        private String articleProperty;
        private String titleName;
        private String publishDate;
        private String url;
        private String author;
        private int totalpage;
        private String channelName;
        private String articleimage;
        private String articleimage_2;
        private String artilerank;
        /**
         * Kept as a String, so whatever text the feed sends is stored without numeric parsing.
         */
        private String score;
        private String subjectId;
        private String artiletag;
        private String artileimagetype;
        private String resourceType;
        private String shortTitle;
        private String artiledigest;
        private String articleimage_big;
        /**
         * List of strings from the articlepic key; null when the key is missing.
         */
        private List<String> articlepic;

        public int getArticleid() {
            return articleid;
        }

        public void setArticleid(int articleid) {
            this.articleid = articleid;
        }

        public int getRedisIndex() {
            return redisIndex;
        }

        public void setRedisIndex(int redisIndex) {
            this.redisIndex = redisIndex;
        }

        public String getArticleimage() {
            return articleimage;
        }

        public void setArticleimage(String articleimage) {
            this.articleimage = articleimage;
        }

        /**
         * The only image field PhoneMessageListdapter loads as a row's cover.
         */
        public String getArticleimage_2() {
            return articleimage_2;
        }

        public void setArticleimage_2(String articleimage_2) {
            this.articleimage_2 = articleimage_2;
        }

        public String getArticleimage_big() {
            return articleimage_big;
        }

        public void setArticleimage_big(String articleimage_big) {
            this.articleimage_big = articleimage_big;
        }

        public String getArtiledigest() {
            return artiledigest;
        }

        public void setArtiledigest(String artiledigest) {
            this.artiledigest = artiledigest;
        }

        public String getArtilerank() {
            return artilerank;
        }

        public void setArtilerank(String artilerank) {
            this.artilerank = artilerank;
        }

        public String getArtiletag() {
            return artiletag;
        }

        public void setArtiletag(String artiletag) {
            this.artiletag = artiletag;
        }

        public String getArtileimagetype() {
            return artileimagetype;
        }

        public void setArtileimagetype(String artileimagetype) {
            this.artileimagetype = artileimagetype;
        }

        public String getResourceType() {
            return resourceType;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public String getShortTitle() {
            return shortTitle;
        }

        public void setShortTitle(String shortTitle) {
            this.shortTitle = shortTitle;
        }

        public String getArticleProperty() {
            return articleProperty;
        }

        public void setArticleProperty(String articleProperty) {
            this.articleProperty = articleProperty;
        }

        /**
         * Shown as the row title by PhoneMessageListdapter.
         */
        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        /**
         * PhoneMessageListdapter binds this to the view whose id is tv_auther, so that view shows
         * the date text as the feed formats it.
         */
        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        /**
         * Passed under the "url" extra to WebViewActivity when a row in either article fragment is
         * tapped.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
        }

        public String getFromWhere() {
            return fromWhere;
        }

        public void setFromWhere(String fromWhere) {
            this.fromWhere = fromWhere;
        }


        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public List<String> getArticlepic() {
            return articlepic;
        }

        public void setArticlepic(List<String> articlepic) {
            this.articlepic = articlepic;
        }
    }
}
