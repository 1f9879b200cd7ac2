package com.ralvaro.hair.dao;
