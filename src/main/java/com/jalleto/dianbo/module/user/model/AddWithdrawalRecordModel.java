/*
 * Extends the raw BaseModel envelope, adds no fields of its own, and is marked Serializable.
 */
package com.jalleto.dianbo.module.user.model;

import com.jalleto.dianbo.module.common.models.BaseModel;

import java.io.Serializable;

public class AddWithdrawalRecordModel extends BaseModel implements Serializable {
}
