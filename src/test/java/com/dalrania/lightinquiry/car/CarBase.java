package com.dalrania.lightinquiry.car;

import com.dalrania.lightinquiry.AppTest;

/** The car (garage, brand / series / model, valuation, violations, maps): all its helpers are AppTest's. */
public abstract class CarBase extends AppTest {
}
