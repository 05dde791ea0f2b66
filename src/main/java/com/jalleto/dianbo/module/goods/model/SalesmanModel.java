package com.jalleto.dianbo.module.goods.model;

import java.io.Serializable;

/**
 * The shopping guide part of live/start's answer; kept as it comes, nothing reads its fields.
 */
public class SalesmanModel implements Serializable {
}
