/*
 * One page of user rows, shared by the blacklist and collection-list endpoints. Each row has an
 * id, nickname, avatar, level, read flag and order number.
 */
package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;
import java.util.List;

public class FocusOnModel implements Serializable {


    /**
     * list : [{"userId":"","nickname":"","avatar":"","level":1,"isRead":1,"order_num":12}]
     * nextPage : 2
     */

    public int nextPage;
    public List<ListBean> list;


    public static class ListBean implements Serializable {
        /**
         * userId :
         * nickname :
         * avatar :
         * level : 1
         * isRead : 1
         * order_num : 12
         */

        public String userId;
        public String nickname;
        public String avatar;
        public int level;
        public int isRead;
        public long order_num;
    }
}
