/*
 * An empty serializable marker type whose class alone carries its meaning.
 */
package com.jalleto.dianbo.module.user.model;

import java.io.Serializable;

public class RefreshUserEvent implements Serializable {
}
