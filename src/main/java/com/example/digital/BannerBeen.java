package com.example.digital;

import java.util.List;

/**
 * fastjson target for the headline banner: {"articles":[..]}. fastjson fills beans through public
 * setters and needs a public static nested class, so these are kept.
 */
public class BannerBeen {

    private List<ArticlesBean> articles;

    public List<ArticlesBean> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticlesBean> articles) {
        this.articles = articles;
    }

    public static class ArticlesBean {

        private String articleimage_big;
        private String url;

        public String getArticleimage_big() {
            return articleimage_big;
        }

        public void setArticleimage_big(String articleimage_big) {
            this.articleimage_big = articleimage_big;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
