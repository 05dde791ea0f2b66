package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;

/**
 * 刷新收益EventBus
 */

public class RefreshInComeEvent implements Serializable {
}
