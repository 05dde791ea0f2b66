package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;

/**
 * A row of credited profit for HaveAccountListAdapter, which reads none of its fields.
 */
public class HaveAccountModel implements Serializable {
}
